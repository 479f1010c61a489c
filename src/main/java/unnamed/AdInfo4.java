package unnamed;

/** What a network tells when it verifies a reward. */
public class AdInfo4 {
}
