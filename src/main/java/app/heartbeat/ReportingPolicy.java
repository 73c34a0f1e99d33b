package app.heartbeat;

import androidx.annotation.NonNull;

/**
 * Policy for reporting of HeartBeat
 */
public interface ReportingPolicy {

  /**
   * Granularity that the heartbeat is reporting at
   */
  enum ReportingMode {
    /**
     * Codes are explicit, so reordering the constants does not change what getCode returns.
     */
    NONE(0),
    SDK(1),
    GLOBAL(2),
    COMBINED(3);

    private final int code;

    ReportingMode(int code) {
      this.code = code;
    }

    public int getCode() {
      return code;
    }
  }

  /**
   * Returns the set {@link ReportingMode} for a user agent
   *
   * @return associated {@link ReportingMode} for the user agent
   */
  @NonNull
  ReportingMode resolveMode(@NonNull String userAgent);
}
