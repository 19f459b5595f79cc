package com.renriren.qlack.common.model;

import lombok.Getter;
import lombok.Setter;

/**
 * The base of every entity: it holds the id that QQlackBaseModel queries.
 */
@Getter
@Setter
public class QlackBaseModel {

  private String id;
}
