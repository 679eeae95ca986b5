package third.com.snail.trafficmonitor.ui.widget;

/**
 * The two lines of text drawn at the end of a pie slice's extra line: a title above it and a
 * subtitle below it, in the slice's colour.
 */
public class ExtraInfo {

    public String title;
    public String subtitle;
    public float titleSize;
    public float subtitleSize;
    public int color;

    public ExtraInfo(String title, float titleSize, String subtitle, float subtitleSize, int color) {
        this.title = title;
        this.titleSize = titleSize;
        this.subtitle = subtitle;
        this.subtitleSize = subtitleSize;
        this.color = color;
    }
}
