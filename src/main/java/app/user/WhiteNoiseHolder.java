package app.user;

/**
 * Holds a WhiteNoiseViewModel reference. It is stored in the player's receivers map under the key
 * "WhiteNoiseViewModel".
 */
public final class WhiteNoiseHolder {
    public final WhiteNoiseViewModel viewModel;

    public WhiteNoiseHolder(WhiteNoiseViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
