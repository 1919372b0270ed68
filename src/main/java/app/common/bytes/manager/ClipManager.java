package app.common.bytes.manager;

/**
 * Supplies the shape that ShapeOfView masks its children to.
 */
public interface ClipManager {
}
