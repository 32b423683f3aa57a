package com.belvibex.gui.aggregation;

/**
 * The tree-table for the system log aggregation (a SystemLogAggregationModel).
 */
public class SystemJAggregation extends JAggregation {

  public SystemJAggregation(SystemLogAggregationModel aggregationModel) {
    super(aggregationModel);
  }
}
