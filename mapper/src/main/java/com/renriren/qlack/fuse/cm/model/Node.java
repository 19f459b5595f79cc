package com.renriren.qlack.fuse.cm.model;

import com.renriren.qlack.common.model.QlackBaseModel;
import com.renriren.qlack.fuse.cm.enums.NodeType;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * A folder or a file. Its name, owner, lock and version settings are kept as attributes.
 */
@Getter
@Setter
public class Node extends QlackBaseModel {

  private NodeType type;
  private Long createdOn;
  private Node parent;
  private List<Node> children;
  private List<NodeAttribute> attributes;
  private String mimetype;
  private Long size;
}
