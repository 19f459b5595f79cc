package com.renriren.qlack.fuse.cm.dto;

import lombok.Data;

/**
 * Two attributes are equal when name and value are.
 */
@Data
public class NodeAttributeDTO {

  private String name;
  private String value;
}
