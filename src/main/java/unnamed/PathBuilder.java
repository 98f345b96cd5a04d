package unnamed;

/**
 * String building shortcuts: a builder started with a text, and a text joined with a number.
 */
public class PathBuilder {

    public static StringBuilder create(String start) {
        return new StringBuilder(start);
    }

    public static String concat(String text, int number) {
        return text + number;
    }
}
