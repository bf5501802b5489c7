package app.shared.contracts;

/**
 * Has no members; implementing it only tags a class as belonging to this group.
 */
public interface StateMarker
{
}
