/*
 * A version of a file: name, creation time, filename, mimetype, size and attributes, which can
 * point back to it through their version field.
 */
package com.renriren.qlack.fuse.cm.model;

import com.renriren.qlack.common.model.QlackBaseModel;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Version extends QlackBaseModel {

  private String name;
  private Long createdOn;
  private List<VersionAttribute> attributes;
  private String filename;
  private String mimetype;
  private Long size;
}
