package org.andengine.util.adt.io.in;

import java.io.IOException;
import java.io.InputStream;

/** Stand-in for AndEngine's IInputStreamOpener: opens a new stream on each call. */
public interface IInputStreamOpener {
    InputStream open() throws IOException;
}
