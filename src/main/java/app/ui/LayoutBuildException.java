package app.ui;

/**
 * Thrown by StaticLayoutBuilder.build() when the layout cannot be made; carries the cause.
 */
public final class LayoutBuildException extends Exception {
    public LayoutBuildException(Throwable cause) {
        super(cause);
    }
}
