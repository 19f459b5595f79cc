/*
 * The flat form of a version: id, name, creation time, file details and a set of attributes
 * compared by version id, name and value.
 */
package com.renriren.qlack.fuse.cm.dto;

import java.util.Set;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class VersionDTO {

  private String id;
  private String name;
  private Long createdOn;
  private Set<VersionAttributeDTO> attributes;
  private String filename;
  private String mimetype;
  private Long size;
}
