package unnamed;

/**
 * Callback that receives a {@link RepoStatsView}.
 */
public interface AdCallback4 {
    /**
     * No-op implementation of AdCallback4.
     */
    AdCallback4 NO_OP = stats -> {
        
    };

    /**
     * @param stats the received RepoStatsView
     */
    void handle(RepoStatsView stats);
}
