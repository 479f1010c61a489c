/*
 * Computes the 32-bit MurmurHash3 (x86 variant) of a byte range, statically and without state.
 * Whole 4-byte blocks are read little-endian and mixed into the running hash, then the 1–3
 * leftover bytes, then the length and a final avalanche step.
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public class Murmur3Hash {
    /**
     * 32-bit MurmurHash3 (x86) of {@code length} bytes of {@code key} starting at {@code start}.
     */
    @KeepForSdk
    public static int hash(@RecentlyNonNull byte[] key, int start, int length, int seed) {
        // end is the index just past the last whole block. For start 2 and length 7, end is 2 + 4
        // = 6, so one block (bytes 2–5) is mixed and bytes 6–8 form the tail; a length of 0 skips
        // the loop.
        int end = (length & ~3) + start;
        int hash = seed;
        while (start < end) {
            // The top byte needs no 255 mask because shifting it left by 24 discards its
            // sign-extended bits.
            int block = ((key[start] & 255) | ((key[start + 1] & 255) << 8) | ((key[start + 2] & 255) << 16) | (key[start + 3] << 24)) * -862048943;
            int mixed = hash ^ ((block << 15) | (block >>> 17)) * 461845907;
            hash = ((mixed >>> 19) | (mixed << 13)) * 5 - 430675100;
            start += 4;
        }
        int remainder = length & 3;
        int tail = 0;
        int tailBlock;
        if (remainder == 1) {
            tailBlock = ((key[end] & 255) | tail) * -862048943;
            hash ^= ((tailBlock >>> 17) | (tailBlock << 15)) * 461845907;
        } else if (remainder == 2) {
            tail |= (key[end + 1] & 255) << 8;
            tailBlock = ((key[end] & 255) | tail) * -862048943;
            hash ^= ((tailBlock >>> 17) | (tailBlock << 15)) * 461845907;
        } else if (remainder == 3) {
            tail = (key[end + 2] & 255) << 16;
            tail |= (key[end + 1] & 255) << 8;
            tailBlock = ((key[end] & 255) | tail) * -862048943;
            hash ^= ((tailBlock >>> 17) | (tailBlock << 15)) * 461845907;
        }
        int withLength = hash ^ length;
        int firstMix = (withLength ^ (withLength >>> 16)) * -2048144789;
        int secondMix = (firstMix ^ (firstMix >>> 13)) * -1028477387;
        return secondMix ^ (secondMix >>> 16);
    }

    private Murmur3Hash() {}
}
