// Minecraft stand-in
package net.minecraft.network.codec;

import io.netty.buffer.ByteBuf;

public interface ByteBufCodecs {
    StreamCodec<ByteBuf, Float> FLOAT = new StreamCodec<>() {
        public Float decode(ByteBuf buffer) { return buffer.readFloat(); }
        public void encode(ByteBuf buffer, Float value) { buffer.writeFloat(value); }
    };
}
