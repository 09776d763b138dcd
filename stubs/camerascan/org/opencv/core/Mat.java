/*
 * Stand-in for OpenCV's Mat (org.opencv.core.Mat): a small matrix of numbers, here the corner
 * points of a found code, one corner a row with x and y. OpenCV's Android package on Maven
 * Central needs its native Android libraries, which do not load on this JVM.
 */
package org.opencv.core;

public class Mat {
    private final int cols;
    private final double[] data;

    public Mat(int rows, int cols) {
        this.cols = cols;
        this.data = new double[rows * cols];
    }

    public int put(int row, int col, double... values) {
        System.arraycopy(values, 0, data, row * cols + col, values.length);
        return values.length;
    }

    public double[] get(int row, int col) {
        return new double[]{data[row * cols + col]};
    }
}
