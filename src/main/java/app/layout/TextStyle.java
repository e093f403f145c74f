/*
 * Holds an immutable set of text layout settings (font, size, spacing, weight, color, line
 * metrics, line limit, indent and alignment), all fixed once by the constructor.
 */
package app.layout;

public final class TextStyle {

    public final String fontName;
    public final float  fontSize;
    public final float extraSpacing;
    public final int  fontWeight;
    public final int  textColor;
    public final float lineHeight;
    public final float baseline;

    public final int maxLines;
    public final float indent;
    public final int  alignment;

    /**
     * Stores each argument unchanged, with no validation or defaults, so callers must supply
     * consistent values themselves.
     */
    public TextStyle(String fontName, float fontSize,float extraSpacing, int fontWeight,
                     int textColor, float lineHeight, float baseline, int maxLines, float indent, int alignment) {
        this.fontName = fontName;
        this.fontSize = fontSize;
        this.extraSpacing = extraSpacing;
        this.fontWeight = fontWeight;
        this.textColor = textColor;
        this.lineHeight = lineHeight;
        this.baseline   = baseline;
        this.maxLines   = maxLines;
        this.indent     = indent;
        this.alignment  = alignment;
    }
}
