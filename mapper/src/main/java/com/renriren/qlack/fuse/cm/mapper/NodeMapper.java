package com.renriren.qlack.fuse.cm.mapper;

import com.renriren.qlack.fuse.cm.dto.FileDTO;
import com.renriren.qlack.fuse.cm.dto.FolderDTO;
import com.renriren.qlack.fuse.cm.dto.NodeDTO;
import com.renriren.qlack.fuse.cm.enums.NodeType;
import com.renriren.qlack.fuse.cm.enums.RelativesType;
import com.renriren.qlack.fuse.cm.model.Node;
import com.renriren.qlack.fuse.cm.model.NodeAttribute;

import java.util.ArrayList;
import java.util.List;

import org.mapstruct.Mapper;
import org.mapstruct.ReportingPolicy;

/**
 * MapStruct ignores unmapped target properties, and the mapper is registered as a Spring bean.
 * A node keeps its name, owner, lock and version settings as attributes; the default methods read
 * each of them, by the DTO field's name, into the DTO.
 */
@Mapper(componentModel = "spring", unmappedTargetPolicy = ReportingPolicy.IGNORE)
public interface NodeMapper {

  NodeDTO mapToDTO(Node entity);

  Node mapToEntity(NodeDTO dto);

  List<Node> mapToEntity(List<NodeDTO> dto);

  NodeDTO mapToDTO(Node node, boolean findPath);

  FolderDTO mapToFolderDTO(Node node, RelativesType relativesType, boolean findPath);

  FileDTO mapToFileDTO(Node node, boolean findPath);

  Node mapToEntity(NodeDTO nodeDTO, Node parent);

  default String mapName(List<NodeAttribute> attributes) {
    return findAttribute(attributes, "name");
  }

  default String mapCreatedBy(List<NodeAttribute> attributes) {
    return findAttribute(attributes, "createdBy");
  }

  default String mapLastModifiedBy(List<NodeAttribute> attributes) {
    return findAttribute(attributes, "lastModifiedBy");
  }

  default String mapLockedBy(List<NodeAttribute> attributes) {
    return findAttribute(attributes, "lockedBy");
  }

  /**
   * Epoch milliseconds, stored as text.
   */
  default Long mapLastModifiedOn(List<NodeAttribute> attributes) {
    String lastModifiedOn = findAttribute(attributes, "lastModifiedOn");
    return lastModifiedOn == null ? null : Long.valueOf(lastModifiedOn);
  }

  default Long mapLockedOn(List<NodeAttribute> attributes) {
    String lockedOn = findAttribute(attributes, "lockedOn");
    return lockedOn == null ? null : Long.valueOf(lockedOn);
  }

  default boolean mapLockable(List<NodeAttribute> attributes) {
    return "true".equals(findAttribute(attributes, "lockable"));
  }

  default boolean mapVersionable(List<NodeAttribute> attributes) {
    return "true".equals(findAttribute(attributes, "versionable"));
  }

  default String mapParent(Node parent) {
    return parent == null ? null : parent.getId();
  }

  /**
   * When findPath is true, sets the path to the names from the root down to this node, each
   * behind a '/'.
   */
  default void mapPath(Node node, NodeDTO nodeDTO, boolean findPath) {
    if (!findPath) {
      return;
    }
    StringBuilder path = new StringBuilder();
    for (Node current = node; current != null; current = current.getParent()) {
      path.insert(0, "/" + mapName(current.getAttributes()));
    }
    nodeDTO.setPath(path.toString());
  }

  /**
   * LAZY maps each direct child as a plain node; EAGER maps folders with their own children and
   * files as files.
   */
  default List<NodeDTO> mapChildren(List<Node> children, RelativesType relativesType) {
    if (children == null) {
      return null;
    }
    List<NodeDTO> list = new ArrayList<NodeDTO>(children.size());
    for (Node child : children) {
      if (relativesType == RelativesType.EAGER && child.getType() == NodeType.FOLDER) {
        list.add(mapToFolderDTO(child, RelativesType.EAGER, false));
      } else if (relativesType == RelativesType.EAGER && child.getType() == NodeType.FILE) {
        list.add(mapToFileDTO(child, false));
      } else {
        list.add(mapToDTO(child, false));
      }
    }
    return list;
  }

  /**
   * Sets the type from the DTO's class; a file also brings back its mimetype and size.
   */
  default void setType(NodeDTO nodeDTO, Node node) {
    if (nodeDTO instanceof FolderDTO) {
      node.setType(NodeType.FOLDER);
    } else if (nodeDTO instanceof FileDTO fileDTO) {
      node.setType(NodeType.FILE);
      node.setMimetype(fileDTO.getMimetype());
      node.setSize(fileDTO.getSize());
    }
  }

  default void setParent(Node node, Node parent) {
    node.setParent(parent);
  }

  private String findAttribute(List<NodeAttribute> attributes, String name) {
    if (attributes != null) {
      for (NodeAttribute attribute : attributes) {
        if (attribute != null && name.equals(attribute.getName())) {
          return attribute.getValue();
        }
      }
    }
    return null;
  }
}
