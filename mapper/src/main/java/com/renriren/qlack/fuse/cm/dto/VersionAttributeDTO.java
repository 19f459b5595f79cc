package com.renriren.qlack.fuse.cm.dto;

import lombok.Data;

/**
 * Two attributes are equal when version id, name and value are.
 */
@Data
public class VersionAttributeDTO {

  private String versionId;
  private String name;
  private String value;
}
