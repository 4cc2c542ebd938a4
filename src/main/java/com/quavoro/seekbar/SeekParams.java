/*
 * Plain holder pairing the integer and float forms of the progress.
 */
package com.quavoro.seekbar;

public class SeekParams {
    public int progress;  // 进度整形
    public float progressFloat;  // 进度浮点型
}
