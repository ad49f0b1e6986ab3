package com.dradetor.standin;

import java.util.Map;

/**
 * Stand-in for the app's API server: the logic of one endpoint, registered with
 * StandInServer.register("category/name", handler).
 */
public interface Handler {
    /**
     * @param fields every posted field, url-encoded or multipart, decoded once; a multipart file
     *               part's value is the path of a temp file that holds its bytes
     * @param driver the session's driver on a signed call, null on an unsigned one
     * @return the reply's message, sent as {"resultCode":0,"message":...}; or a
     *         StandInServer.Reply (see StandInServer.reply) to send another result code
     */
    Object handle(Map<String, String> fields, StandInState.Driver driver) throws Exception;
}
