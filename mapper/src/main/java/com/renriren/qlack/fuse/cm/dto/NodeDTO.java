/*
 * The flat form of a node: values the entity keeps as attributes, such as name, owner, lock and
 * version settings, get their own fields here, next to the attribute set itself.
 */
package com.renriren.qlack.fuse.cm.dto;

import java.util.Set;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class NodeDTO {

  private String id;
  private Long createdOn;
  private Set<NodeAttributeDTO> attributes;
  private String name;
  private String path;
  private String parentId;
  private String createdBy;
  private String lastModifiedBy;
  private Long lastModifiedOn;
  private boolean lockable;
  private String lockedBy;
  private Long lockedOn;
  private boolean versionable;
}
