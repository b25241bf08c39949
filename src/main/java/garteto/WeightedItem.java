/*
 * Pairs a point reward with a probability weight and builds a default table of twelve such pairs.
 * Both values are set once in the constructor and only read afterward.
 */
package garteto;

import java.util.ArrayList;
import java.util.List;

public class WeightedItem {

    private int points;
    private float probability;

    public WeightedItem(int points, float probability) {
        this.points = points;
        this.probability = probability;
    }

    public float getProbability() {
        return probability;
    }

    public int getPoints() {
        return points;
    }

    /**
     * Builds a new list on each call, so callers may change it freely. Rewards run from 10 to 230
     * in steps of 20; 230 and 70 carry the largest weight, 0.4 each.
     */
    public static List<WeightedItem> createDefaultTable(){

        List<WeightedItem> weightedTable = new ArrayList<>();
        weightedTable.add(new WeightedItem(210, 0.05f));
        weightedTable.add(new WeightedItem(230, 0.4f));
        weightedTable.add(new WeightedItem(10, 0.1f));

        weightedTable.add(new WeightedItem(30, 0.05f));
        weightedTable.add(new WeightedItem(50, 0.05f));
        weightedTable.add(new WeightedItem(70, 0.4f));

        weightedTable.add(new WeightedItem(90, 0.04f));
        weightedTable.add(new WeightedItem(110, 0.01f));
        weightedTable.add(new WeightedItem(130, 0.05f));

        weightedTable.add(new WeightedItem(150, 0.05f));
        weightedTable.add(new WeightedItem(170, 0.04f));
        weightedTable.add(new WeightedItem(190, 0.01f));

        return weightedTable;
    }
}
