package com.google.android.material.color.utilities;

import androidx.annotation.RestrictTo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * An implementation of the k-means clustering algorithm.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class Oooo0_2 {

  /**
   * This is the maximum number of assignment and update rounds.
   */
  private static final int OooO00o = 10;
  /**
   * A point changes cluster only if its unsquared distance improves by more than this.
   */
  private static final double OooO0O0 = 3.0;

  private Oooo0_2() {
  }

  /**
   * Clusters the colors of the input.
   *
   * @param input The colors to cluster.
   * @param startingClusters The initial clusters. Its length must not exceed the number of
   *     clusters used.
   * @param maxColors The number of desired colors.
   *
   * @return a {@link Map} with the key being the Argb color and the int being the number of
   *   input colors that fell into that cluster.
   */
  public static Map<Integer, Integer> OooO00o(int[] input, int[] startingClusters, int maxColors) {
    // Uniquify pixels.
    Map<Integer, Integer> uniquePixelCount = new HashMap<>();
    // Sized for the worst case of all colors being distinct. Only the first pointCount entries get
    // filled.
    double[][] points = new double[input.length][];
    int[] pixels = new int[input.length];
    OooOOO0_2 pointProvider = new OooOOO_2();
    int pointCount = 0;

    for (int i = 0; i < input.length; i++) {
      int inputPixel = input[i];
      Integer pixelCount = uniquePixelCount.get(inputPixel);
      if (pixelCount == null) {
        // One point per distinct color. Repeats only raise its count, which later weights the
        // means.
        points[pointCount] = pointProvider.OooO0OO(inputPixel);
        pixels[pointCount] = inputPixel;
        pointCount++;
        uniquePixelCount.put(inputPixel, 1);
      } else {
        uniquePixelCount.put(inputPixel, pixelCount + 1);
      }
    }

    int[] counts = new int[pointCount];
    for (int i = 0; i < pointCount; i++) {
      int pixel = pixels[i];
      int count = uniquePixelCount.get(pixel);
      counts[i] = count;
    }

    // Example: maxColors 128 with 40 distinct colors and 16 starting clusters gives clusterCount
    // 16.
    int clusterCount = Math.min(maxColors, pointCount);
    if (startingClusters.length != 0) {
      clusterCount = Math.min(clusterCount, startingClusters.length);
    }

    double[][] clusters = new double[clusterCount][];
    int clustersCreated = 0;
    // startingClusters.length must not exceed clusterCount. For example, 16 seeds with only 10
    // distinct colors would index past clusters.
    for (int i = 0; i < startingClusters.length; ++i) {
      clusters[i] = pointProvider.OooO0OO(startingClusters[i]);
      ++clustersCreated;
    }

    // No additional clusters are seeded here.
    int pointsNeeded = clusterCount - clustersCreated;
    if (pointsNeeded > 0) {
      for (int i = 0; i < pointsNeeded; ++i) {
      }
    }
    int[] clusterIndices = new int[pointCount];
    for (int i = 0; i < pointCount; i++) {
      // The initial assignment is round-robin, so runs on the same input give the same result.
      clusterIndices[i] = i % clusterCount;
    }
    int[][] indexMatrix = new int[clusterCount][];
    for (int i = 0; i < clusterCount; i++) {
      indexMatrix[i] = new int[clusterCount];
    }

    // Distance between two clusters is how far apart their centers are.
    OooO00o[][] distanceToIndexMatrix = new OooO00o[clusterCount][];
    for (int i = 0; i < clusterCount; i++) {
      distanceToIndexMatrix[i] = new OooO00o[clusterCount];
      for (int j = 0; j < clusterCount; j++) {
        distanceToIndexMatrix[i][j] = new OooO00o();
      }
    }

    int[] pixelCountSums = new int[clusterCount];
    for (int iteration = 0; iteration < OooO00o; ++iteration) {
      // Update the distance matrix, only caring about the distances from one cluster's center to
      // another cluster's center once. Skip when i == j.
      for (int i = 0; i < clusterCount; i++) {
        for (int j = i + 1; j < clusterCount; j++) {
          double distance = pointProvider.OooO00o(clusters[i], clusters[j]);
          distanceToIndexMatrix[j][i].Oooo0O0 = distance;
          distanceToIndexMatrix[j][i].Oooo0 = i;
          distanceToIndexMatrix[i][j].Oooo0O0 = distance;
          distanceToIndexMatrix[i][j].Oooo0 = j;
        }
        // Sort it.
        Arrays.sort(distanceToIndexMatrix[i]);
        // Pull out just the indices
        for (int j = 0; j < clusterCount; j++) {
          indexMatrix[i][j] = distanceToIndexMatrix[i][j].Oooo0;
        }
      }

      int pointsMoved = 0;
      for (int i = 0; i < pointCount; i++) {
        double[] point = points[i];
        int previousClusterIndex = clusterIndices[i];
        double[] previousCluster = clusters[previousClusterIndex];
        double previousDistance = pointProvider.OooO00o(point, previousCluster);
        double minimumDistance = previousDistance;
        // A value of -1 means no cluster was found closer than the current one.
        int newClusterIndex = -1;

        for (int j = 0; j < clusterCount; j++) {
          // Optimization: triangle inequality. If this condition is met, the point cannot be
          // closer to cluster j than to its previous cluster.
          if (distanceToIndexMatrix[previousClusterIndex][j].Oooo0O0 >= 4 * previousDistance) {
            continue;
          }
          double distance = pointProvider.OooO00o(point, clusters[j]);
          // If it can move there...
          if (distance < minimumDistance) {
            minimumDistance = distance;
            newClusterIndex = j;
          }
        }
        if (newClusterIndex != -1) {
          // Compares in unsquared units. Example: squared 100 to 36 gives 10 to 6, a change of 4 >
          // 3, so the point moves.
          double distanceChange =
              Math.abs(Math.sqrt(minimumDistance) - Math.sqrt(previousDistance));
          if (distanceChange > OooO0O0) {
            pointsMoved++;
            // Move it!
            clusterIndices[i] = newClusterIndex;
          }
        }
      }

      // The loop never stops after the first round, so centers are recomputed from the initial
      // assignment at least once.
      if (pointsMoved == 0 && iteration != 0) {
        break;
      }

      // Update each cluster position.
      // Keep track of the independent X, Y, Z sums.
      double[] componentASums = new double[clusterCount];
      double[] componentBSums = new double[clusterCount];
      double[] componentCSums = new double[clusterCount];
      // How many pixels belong to a cluster.
      // Reset the values that were set on the last iteration.
      Arrays.fill(pixelCountSums, 0);

      for (int i = 0; i < pointCount; i++) {
        // Add the point values to the sums.
        int clusterIndex = clusterIndices[i];
        int count = counts[i];
        // Sums are weighted by pixel count, so frequent colors pull a center harder.
        pixelCountSums[clusterIndex] += count;

        double[] point = points[i];
        componentASums[clusterIndex] += point[0] * count;
        componentBSums[clusterIndex] += point[1] * count;
        componentCSums[clusterIndex] += point[2] * count;
      }

      // Update the clusters to their mean
      for (int i = 0; i < clusterCount; i++) {
        int count = pixelCountSums[i];
        if (count == 0) {
          // An empty cluster is reset to {0, 0, 0}. It is skipped in the result because its count
          // is 0.
          clusters[i] = new double[] {0, 0, 0};
          continue;
        }
        double a = componentASums[i] / count;
        double b = componentBSums[i] / count;
        double c = componentCSums[i] / count;
        double[] cluster = clusters[i];
        cluster[0] = a;
        cluster[1] = b;
        cluster[2] = c;
      }
    }

    Map<Integer, Integer> argbToPopulation = new HashMap<>();
    for (int i = 0; i < clusterCount; i++) {
      // If the loop broke early, these counts come from the last completed update and match the
      // current centers.
      int count = pixelCountSums[i];
      if (count == 0) {
        continue; // The cluster has no pixels.
      }
      int possibleNewCluster = pointProvider.OooO0O0(clusters[i]);
      // When two clusters map to the same ARGB, the first keeps its count and the later count is
      // dropped, not added.
      if (argbToPopulation.containsKey(possibleNewCluster)) {
        continue; // Another cluster already has the same color.
      }
      argbToPopulation.put( possibleNewCluster, count);
    }

    return argbToPopulation;
  }

  /** A cluster index with its distance, ordered by distance. */
  private static final class OooO00o implements Comparable<OooO00o> {

    int Oooo0;
    double Oooo0O0;

    /**
     * Entries that are never written keep -1. They sort ahead of any computed distance.
     */
    OooO00o() {
      Oooo0 = -1;
      Oooo0O0 = -1.0;
    }

    @Override
    public int compareTo(OooO00o other) {
      // Orders by distance only. Arrays.sort on objects is stable, so ties keep their prior order.
      return Double.valueOf(this.Oooo0O0).compareTo(other.Oooo0O0);
    }
  }
}
