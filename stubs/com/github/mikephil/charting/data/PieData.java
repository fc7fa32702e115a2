// Stand-in for MPAndroidChart (com.github.mikephil.charting, not on Maven Central): a pie chart's data set and value formatter.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class PieData {

    private final PieDataSet dataSet;
    private ValueFormatter valueFormatter = new ValueFormatter() {
    };

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        if (formatter != null) valueFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }
}
