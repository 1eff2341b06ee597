package app.ui;

/**
 * A view whose text a TextMeasurer measures; the measurer holds it weakly.
 */
public interface TextOwner {
}
