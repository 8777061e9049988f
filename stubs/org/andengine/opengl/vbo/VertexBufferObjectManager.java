package org.andengine.opengl.vbo;

/** Stand-in for AndEngine's VertexBufferObjectManager; with no GPU there are no buffers to manage. */
public class VertexBufferObjectManager {
}
