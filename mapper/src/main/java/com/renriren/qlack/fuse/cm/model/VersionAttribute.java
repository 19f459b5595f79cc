/*
 * A name and value pair of a version; its version link becomes the DTO's version id.
 */
package com.renriren.qlack.fuse.cm.model;

import com.renriren.qlack.common.model.QlackBaseModel;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class VersionAttribute extends QlackBaseModel {

  private String name;
  private String value;
  private Version version;
}
