package app.shared.contracts;

/**
 * Has no members; implementing it only tags a class as the message inbox that hosts the details
 * screen.
 */
public interface MessageInboxListener
{
}
