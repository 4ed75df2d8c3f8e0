package unnamed;

/**
 * Empty base of the static utility classes.
 */
public class BaseUtil {
}
