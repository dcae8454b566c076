// Stand-in for the cn.bkvd PlayerConfig: auto-rotation and a custom AbstractPlayer for an IjkVideoView
package cn.bkvd.videoplayer.player;

public class PlayerConfig {
    final boolean autoRotate;
    final AbstractPlayer player;

    private PlayerConfig(Builder builder) {
        autoRotate = builder.autoRotate;
        player = builder.player;
    }

    public static class Builder {
        private boolean autoRotate;
        private AbstractPlayer player;

        public Builder autoRotate() {
            autoRotate = true;
            return this;
        }

        public Builder setCustomMediaPlayer(AbstractPlayer player) {
            this.player = player;
            return this;
        }

        public PlayerConfig build() {
            return new PlayerConfig(this);
        }
    }
}
