/**
 * Every test draws real pixels (the photo, crop and upload tests need them), so that all run in
 * one Robolectric sandbox: the app's native library loads into one class loader only.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
package com.dradetor;

import org.robolectric.annotation.GraphicsMode;
