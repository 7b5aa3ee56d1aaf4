/*
 * Rearranges the chroma of a YUV 4:2:0 frame whose luma is uvOffset bytes and chroma uvOffset/2,
 * only when source and target sizes match. Planar input has adjacent chroma bytes swapped in
 * place; semi-planar input is split into two quarter-size planes. With padding, output goes to a
 * reused buffer with padding bytes between luma and chroma. All fields must be set before convert.
 */
package app.frame;

public final class YuvConverter {
    public boolean semiPlanar;   // 是否为半平面格式
    public int srcWidth;         // 图像源宽高
    public int srcHeight;
    public int dstWidth;         // 输出图像目标宽高
    public int dstHeight;
    public boolean swapped;      // Cb / Cr 顺序标志
    public int uvOffset;         // U/V 数据起始偏移量
    public int padding;          // 填充或额外处理大小
    public byte[] buffer;        // 缓存输出数据缓冲

    /**
     * 将输入的 YUV 数据进行格式转换
     *
     * @param input 原始输入 YUV 数据
     * @return 转换后的 YUV 数据
     */
    public final byte[] convert(byte[] input) {
        byte[] output = this.buffer;
        // Sized srcWidth*srcHeight*3/2 plus padding; 640x480 with no padding gives 460800 bytes,
        // reallocated only when that size changes.
        if (output == null || output.length != (this.srcWidth * 3 * this.srcHeight / 2) + this.padding) {
            this.buffer = new byte[(this.srcWidth * 3 * this.srcHeight / 2) + this.padding];
        }

        if (!this.semiPlanar) {
            if (this.srcWidth == this.dstWidth && this.srcHeight == this.dstHeight) {
                if (!this.swapped) {
                    // Unless swapped, each byte pair in the chroma range is exchanged, using
                    // buffer[0] as the temporary.
                    int i = this.uvOffset;
                    while (i < (this.uvOffset / 2) + this.uvOffset) {
                        byte[] tmp = this.buffer;
                        tmp[0] = input[i + 1];
                        input[i + 1] = input[i];
                        input[i] = tmp[0];
                        i += 2;
                    }
                }
                if (this.padding > 0) {
                    System.arraycopy(input, 0, this.buffer, 0, this.uvOffset);
                    System.arraycopy(input, this.uvOffset, this.buffer, this.uvOffset + this.padding, this.uvOffset / 2);
                    return this.buffer;
                }
            }
        } else if (this.srcWidth == this.dstWidth && this.srcHeight == this.dstHeight) {
            int i;
            if (!this.swapped) {
                // Interleaved chroma a b c d becomes b d a c; when swapped it becomes a c b d.
                for (i = 0; i < this.uvOffset / 4; i++) {
                    byte[] buf = this.buffer;
                    buf[i] = input[(i * 2) + this.uvOffset + 1];
                    buf[(this.uvOffset / 4) + i] = input[(i * 2) + this.uvOffset];
                }
            } else {
                for (i = 0; i < this.uvOffset / 4; i++) {
                    byte[] buf = this.buffer;
                    buf[i] = input[(i * 2) + this.uvOffset];
                    buf[(this.uvOffset / 4) + i] = input[(i * 2) + this.uvOffset + 1];
                }
            }
            if (this.padding == 0) {
                System.arraycopy(this.buffer, 0, input, this.uvOffset, this.uvOffset / 2);
                return input;
            }
            // 先移走已转换的 U/V 数据，再写入 Y 数据
            System.arraycopy(this.buffer, 0, this.buffer, this.uvOffset + this.padding, this.uvOffset / 2);
            // Luma is written last because it fills the buffer front, where the split chroma was
            // staged; arraycopy copes with the overlapping move.
            System.arraycopy(input, 0, this.buffer, 0, this.uvOffset);
            return this.buffer;
        }

        // Reached when sizes differ, or for planar input without padding, where input comes back
        // with its chroma swapped in place.
        return input;
    }
}
