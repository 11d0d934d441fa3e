/*
 * Records one command code, as registered by a CommandGroup constructor.
 */
package measurement;

public final class Command {
    public final int code;

    public Command(int code) {
        this.code = code;
    }
}
