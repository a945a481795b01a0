package app.task;

/**
 * A screen that SaveGenerationTask records a generation for (CreationActivity, PictureShowActivity).
 */
public interface ContextHost {
}
