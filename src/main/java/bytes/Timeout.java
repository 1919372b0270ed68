package bytes;

/**
 * The time limit a Sink or Source reports; this one sets no limit.
 */
public class Timeout {
}
