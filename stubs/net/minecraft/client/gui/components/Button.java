// Stand-in for Minecraft, which cannot be had here.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
    private final OnPress onPress;

    private Button(Component message, OnPress onPress) {
        super(message);
        this.onPress = onPress;
    }

    /** A click. */
    public void press() { onPress.onPress(this); }

    public static Builder m_253074_(Component message, OnPress onPress) { return new Builder(message, onPress); }

    public interface OnPress {
        void onPress(Button button);
    }

    public static class Builder {
        private final Component message;
        private final OnPress onPress;

        Builder(Component message, OnPress onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        /**
         * Position and size are ignored here, unlike Minecraft's builder, which applies them.
         */
        public Builder m_252987_(int x, int y, int width, int height) { return this; }

        public Button m_253136_() { return new Button(message, onPress); }
    }
}
