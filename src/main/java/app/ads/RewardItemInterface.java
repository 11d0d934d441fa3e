/*
 * Exposes a reward's type string and its integer amount through two getters.
 */
package app.ads;

/**
 * A reward item: its type and amount.
 */
public interface RewardItemInterface {
    String getType();

    int getAmount();
}
