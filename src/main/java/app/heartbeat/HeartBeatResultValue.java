/*
 * Holds a user agent string together with its list of used dates, and rejects a null for either
 * one at construction. Equality, hashing and the string form are all built from these two values.
 */
package app.heartbeat;

import java.util.List;

/**
 * Immutable {@link HeartBeatResult} holding a user agent and its used dates.
 */
final class HeartBeatResultValue extends HeartBeatResult {

    private final String userAgent;
    private final List<String> usedDates;

    HeartBeatResultValue(String userAgent, List<String> usedDates) {
        if (userAgent == null) {
            throw new NullPointerException("Null userAgent");
        }
        this.userAgent = userAgent;
        if (usedDates == null) {
            throw new NullPointerException("Null usedDates");
        }
        // The list reference is stored as given, so later changes made through the caller's list
        // show up in getUsedDates, equals and hashCode.
        this.usedDates = usedDates;
    }

    @Override
    public List<String> getUsedDates() {
        return usedDates;
    }

    @Override
    public String getUserAgent() {
        return userAgent;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equality accepts any HeartBeatResult, not just this class, and compares it through its
        // getters.
        if (o instanceof HeartBeatResult) {
            HeartBeatResult that = (HeartBeatResult) o;
            return (this.userAgent.equals(that.getUserAgent()))
                 && (this.usedDates.equals(that.getUsedDates()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Computes ((1 * 1000003) ^ userAgent hash) * 1000003 ^ usedDates hash in wrapping int
        // arithmetic. Because of this order, swapping the two fields gives a different hash.
        int h = 1;
        h *= 1000003;
        h ^= this.userAgent.hashCode();
        h *= 1000003;
        h ^= this.usedDates.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "HeartBeatResult{"
            + "userAgent=" + userAgent + ", "
            + "usedDates=" + usedDates
            + "}";
    }

}
