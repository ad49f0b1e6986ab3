package com.dradetor.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

/**
 * Stand-in for the API server's profile endpoints: driver/updateName, driver/uploadHeadImg and
 * driver/uploadDriverLicenceImg. Each uploaded image is kept in memory and served on the
 * stand-in's HTTP listener under /images/, full size and 300x300, so the app loads it back.
 */
final class ProfileEndpoints {

    private ProfileEndpoints() {
    }

    static void register(final StandInServer server) {
        final StandInState state = server.state();
        final Images images = state.images;
        server.serve("/images/", images);

        server.register("driver/updateName", new Handler() {
            @Override
            public Object handle(Map<String, String> fields, StandInState.Driver driver) {
                String name = fields.get("name");
                if (name == null || name.trim().isEmpty()) {
                    return StandInServer.error(StandInServer.FAILED, "no name");
                }
                synchronized (state) {
                    driver.name = name;
                    return driver.toJson();
                }
            }
        });
        server.register("driver/uploadHeadImg", new Handler() {
            @Override
            public Object handle(Map<String, String> fields, StandInState.Driver driver) throws IOException {
                String[] urls = images.keep(server, fields.get("headImg"));
                if (urls == null) {
                    return StandInServer.error(StandInServer.FAILED, "headImg is not an image");
                }
                synchronized (state) {
                    driver.headImg = urls[0];
                    driver.headImg300 = urls[1];
                    return driver.toJson();
                }
            }
        });
        server.register("driver/uploadDriverLicenceImg", new Handler() {
            @Override
            public Object handle(Map<String, String> fields, StandInState.Driver driver) throws IOException {
                String[] urls = images.keep(server, fields.get("driverLicenceImg"));
                if (urls == null) {
                    return StandInServer.error(StandInServer.FAILED, "driverLicenceImg is not an image");
                }
                synchronized (state) {
                    driver.driverLicenceImg = urls[0];
                    driver.driverLicenceImg300 = urls[1];
                    return driver.toJson();
                }
            }
        });
    }

    /** The kept images: GET /images/N gives the N-th upload as sent, /images/N/300x300 a 300x300 JPEG of it. */
    static final class Images implements HttpHandler {
        private final List<byte[]> files = new CopyOnWriteArrayList<byte[]>();

        /** Keeps the uploaded file at path: returns its full-size and 300x300 URLs, or null if it is no image. */
        String[] keep(StandInServer server, String path) throws IOException {
            if (path == null) {
                return null;
            }
            byte[] bytes = Files.readAllBytes(Paths.get(path));
            if (ImageIO.read(new ByteArrayInputStream(bytes)) == null) {
                return null;
            }
            int n;
            synchronized (files) {
                files.add(bytes);
                n = files.size() - 1;
            }
            String url = "http://" + server.httpHost() + "/images/" + n;
            return new String[]{url, url + "/300x300"};
        }

        @Override
        public void handle(HttpExchange ex) throws IOException {
            String[] parts = ex.getRequestURI().getPath().substring("/images/".length()).split("/");
            byte[] body = null;
            try {
                byte[] file = files.get(Integer.parseInt(parts[0]));
                body = parts.length == 1 ? file : parts.length == 2 && parts[1].equals("300x300") ? thumbnail(file) : null;
            } catch (RuntimeException e) {
                // no such image
            }
            if (body == null) {
                ex.sendResponseHeaders(404, -1);
                ex.close();
                return;
            }
            ex.sendResponseHeaders(200, body.length);
            OutputStream out = ex.getResponseBody();
            try {
                out.write(body);
            } finally {
                out.close();
                ex.close();
            }
        }

        /** The middle square of the image, scaled to 300x300. */
        private static byte[] thumbnail(byte[] file) throws IOException {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(file));
            int side = Math.min(image.getWidth(), image.getHeight());
            int x = (image.getWidth() - side) / 2;
            int y = (image.getHeight() - side) / 2;
            BufferedImage small = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = small.createGraphics();
            g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
            g.drawImage(image, 0, 0, 300, 300, x, y, x + side, y + side, null);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(small, "jpg", out);
            return out.toByteArray();
        }
    }
}
