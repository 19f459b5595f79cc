/*
 * Converts content-management nodes between the Node entity and its DTO forms (plain NodeDTO,
 * FolderDTO and FileDTO) and back, as a Spring component. The three rich DTO methods fill the same
 * scalar fields. They do this by passing the node's attribute list to the mapX helpers reached
 * through NodeMapper. They then copy the attributes into a HashSet and finish with mapPath on the
 * filled DTO. The entity-bound methods copy id, creation time and attributes, then call setType
 * and, when a parent is supplied, setParent. Every method here returns null for null input.
 */
package com.renriren.qlack.fuse.cm.mapper;

import com.renriren.qlack.fuse.cm.dto.FileDTO;
import com.renriren.qlack.fuse.cm.dto.FolderDTO;
import com.renriren.qlack.fuse.cm.dto.NodeAttributeDTO;
import com.renriren.qlack.fuse.cm.dto.NodeDTO;
import com.renriren.qlack.fuse.cm.enums.RelativesType;
import com.renriren.qlack.fuse.cm.model.Node;
import com.renriren.qlack.fuse.cm.model.NodeAttribute;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.springframework.stereotype.Component;

@Component
public class NodeMapperImpl implements NodeMapper {

  /**
   * Shallow mapping that copies only id, creation time and attributes. Name, lock, version and
   * parent fields stay unset, unlike mapToDTO(Node, boolean), which fills them all.
   */
  @Override
  public NodeDTO mapToDTO(Node entity) {
    if (entity == null) {
      return null;
    }

    NodeDTO nodeDTO = new NodeDTO();

    nodeDTO.setId(entity.getId());
    nodeDTO.setCreatedOn(entity.getCreatedOn());
    nodeDTO.setAttributes(nodeAttributeListToNodeAttributeDTOSet(entity.getAttributes()));

    return nodeDTO;
  }

  @Override
  public Node mapToEntity(NodeDTO dto) {
    if (dto == null) {
      return null;
    }

    Node node = new Node();

    node.setId(dto.getId());
    node.setCreatedOn(dto.getCreatedOn());
    node.setAttributes(nodeAttributeDTOSetToNodeAttributeList(dto.getAttributes()));
    // Delegates to setType with the DTO and the entity built so far, after the attributes list is
    // already assigned.
    setType(dto, node);

    return node;
  }

  /**
   * Maps element by element into a list of the same size and order, so a null element becomes a
   * null entry rather than being skipped.
   */
  @Override
  public List<Node> mapToEntity(List<NodeDTO> dto) {
    if (dto == null) {
      return null;
    }

    List<Node> list = new ArrayList<Node>(dto.size());
    for (NodeDTO nodeDTO : dto) {
      list.add(mapToEntity(nodeDTO));
    }

    return list;
  }

  /**
   * Each derived field (lock owner and time, creator, lockable and versionable flags, last
   * modifier and time, name) comes from its own helper, and each helper is handed the same
   * attribute list. Only parentId is taken from the parent node instead.
   */
  @Override
  public NodeDTO mapToDTO(Node node, boolean findPath) {
    if (node == null) {
      return null;
    }

    NodeDTO nodeDTO = new NodeDTO();

    nodeDTO.setLockedBy(mapLockedBy(node.getAttributes()));
    nodeDTO.setCreatedBy(mapCreatedBy(node.getAttributes()));
    nodeDTO.setLockable(mapLockable(node.getAttributes()));
    nodeDTO.setLastModifiedBy(mapLastModifiedBy(node.getAttributes()));
    nodeDTO.setName(mapName(node.getAttributes()));
    nodeDTO.setVersionable(mapVersionable(node.getAttributes()));
    nodeDTO.setLockedOn(mapLockedOn(node.getAttributes()));
    nodeDTO.setParentId(mapParent(node.getParent()));
    nodeDTO.setLastModifiedOn(mapLastModifiedOn(node.getAttributes()));
    nodeDTO.setId(node.getId());
    nodeDTO.setCreatedOn(node.getCreatedOn());
    nodeDTO.setAttributes(nodeAttributeListToNodeAttributeDTOSetWithPath(node.getAttributes(), findPath));
    // mapPath is called last, so it receives the DTO with id, parentId and every other field
    // already filled, together with the caller's findPath flag.
    mapPath(node, nodeDTO, findPath);

    return nodeDTO;
  }

  /**
   * Fills the same fields as mapToDTO(Node, boolean) and adds children, which mapChildren builds
   * from the node's child list using relativesType.
   */
  @Override
  public FolderDTO mapToFolderDTO(Node node, RelativesType relativesType, boolean findPath) {
    if (node == null) {
      return null;
    }

    FolderDTO folderDTO = new FolderDTO();

    folderDTO.setLockedBy(mapLockedBy(node.getAttributes()));
    folderDTO.setCreatedBy(mapCreatedBy(node.getAttributes()));
    folderDTO.setLockable(mapLockable(node.getAttributes()));
    folderDTO.setLastModifiedBy(mapLastModifiedBy(node.getAttributes()));
    folderDTO.setName(mapName(node.getAttributes()));
    folderDTO.setVersionable(mapVersionable(node.getAttributes()));
    folderDTO.setLockedOn(mapLockedOn(node.getAttributes()));
    folderDTO.setParentId(mapParent(node.getParent()));
    folderDTO.setLastModifiedOn(mapLastModifiedOn(node.getAttributes()));
    folderDTO.setId(node.getId());
    folderDTO.setCreatedOn(node.getCreatedOn());
    folderDTO.setAttributes(nodeAttributeListToNodeAttributeDTOSetWithRelatives(node.getAttributes(), relativesType, findPath));
    folderDTO.setChildren(mapChildren(node.getChildren(), relativesType));
    mapPath(node, folderDTO, findPath);

    return folderDTO;
  }

  /**
   * Adds the file-specific mimetype and size to the common fields; unlike the folder mapping, no
   * children are mapped.
   */
  @Override
  public FileDTO mapToFileDTO(Node node, boolean findPath) {
    if (node == null) {
      return null;
    }

    FileDTO fileDTO = new FileDTO();

    fileDTO.setLockedBy(mapLockedBy(node.getAttributes()));
    fileDTO.setCreatedBy(mapCreatedBy(node.getAttributes()));
    fileDTO.setLockable(mapLockable(node.getAttributes()));
    fileDTO.setLastModifiedBy(mapLastModifiedBy(node.getAttributes()));
    fileDTO.setName(mapName(node.getAttributes()));
    fileDTO.setVersionable(mapVersionable(node.getAttributes()));
    fileDTO.setLockedOn(mapLockedOn(node.getAttributes()));
    fileDTO.setParentId(mapParent(node.getParent()));
    fileDTO.setLastModifiedOn(mapLastModifiedOn(node.getAttributes()));
    fileDTO.setId(node.getId());
    fileDTO.setCreatedOn(node.getCreatedOn());
    fileDTO.setAttributes(nodeAttributeListToNodeAttributeDTOSetWithPath(node.getAttributes(), findPath));
    fileDTO.setMimetype(node.getMimetype());
    fileDTO.setSize(node.getSize());
    mapPath(node, fileDTO, findPath);

    return fileDTO;
  }

  /**
   * Builds a new entity for the given parent in three steps. Attributes are converted first, then
   * setType runs, and setParent is called last with the finished node and parent.
   */
  @Override
  public Node mapToEntity(NodeDTO nodeDTO, Node parent) {
    if (nodeDTO == null) {
      return null;
    }

    Node node = new Node();

    node.setId(nodeDTO.getId());
    node.setCreatedOn(nodeDTO.getCreatedOn());
    node.setAttributes(nodeAttributeDTOSetToNodeAttributeListWithParent(nodeDTO.getAttributes(), parent));
    setType(nodeDTO, node);
    setParent(node, parent);

    return node;
  }

  /**
   * Copies only name and value into a new DTO.
   */
  protected NodeAttributeDTO nodeAttributeToNodeAttributeDTO(NodeAttribute nodeAttribute) {
    if (nodeAttribute == null) {
      return null;
    }

    NodeAttributeDTO nodeAttributeDTO = new NodeAttributeDTO();

    nodeAttributeDTO.setName(nodeAttribute.getName());
    nodeAttributeDTO.setValue(nodeAttribute.getValue());

    return nodeAttributeDTO;
  }

  /**
   * The HashSet capacity is size/0.75 + 1, with a minimum of 16, so the default 0.75 load factor
   * is never exceeded while filling it. For example, 30 attributes give 30/.75 = 40, +1 = 41, and
   * 10 give 14, which is raised to 16. Attributes whose DTOs are equal under NodeAttributeDTO's
   * equals end up as one entry. Null attributes all collapse to a single null.
   */
  protected Set<NodeAttributeDTO> nodeAttributeListToNodeAttributeDTOSet(List<NodeAttribute> list) {
    if (list == null) {
      return null;
    }

    Set<NodeAttributeDTO> set = new HashSet<NodeAttributeDTO>(Math.max((int) (list.size() / .75f) + 1, 16));
    for (NodeAttribute nodeAttribute : list) {
      set.add(nodeAttributeToNodeAttributeDTO(nodeAttribute));
    }

    return set;
  }

  protected NodeAttribute nodeAttributeDTOToNodeAttribute(NodeAttributeDTO nodeAttributeDTO) {
    if (nodeAttributeDTO == null) {
      return null;
    }

    NodeAttribute nodeAttribute = new NodeAttribute();

    nodeAttribute.setName(nodeAttributeDTO.getName());
    nodeAttribute.setValue(nodeAttributeDTO.getValue());

    return nodeAttribute;
  }

  /**
   * The list follows the set's iteration order, which for a HashSet is unspecified, so attribute
   * order is not kept across a round trip.
   */
  protected List<NodeAttribute> nodeAttributeDTOSetToNodeAttributeList(Set<NodeAttributeDTO> set) {
    if (set == null) {
      return null;
    }

    List<NodeAttribute> list = new ArrayList<NodeAttribute>(set.size());
    for (NodeAttributeDTO nodeAttributeDTO : set) {
      list.add(nodeAttributeDTOToNodeAttribute(nodeAttributeDTO));
    }

    return list;
  }

  protected NodeAttributeDTO nodeAttributeToNodeAttributeDTOWithPath(NodeAttribute nodeAttribute, boolean findPath) {
    if (nodeAttribute == null) {
      return null;
    }

    NodeAttributeDTO nodeAttributeDTO = new NodeAttributeDTO();

    nodeAttributeDTO.setName(nodeAttribute.getName());
    nodeAttributeDTO.setValue(nodeAttribute.getValue());

    return nodeAttributeDTO;
  }

  /**
   * Used by mapToDTO(Node, boolean) and mapToFileDTO; its sizing and duplicate handling match
   * nodeAttributeListToNodeAttributeDTOSet.
   */
  protected Set<NodeAttributeDTO> nodeAttributeListToNodeAttributeDTOSetWithPath(List<NodeAttribute> list, boolean findPath) {
    if (list == null) {
      return null;
    }

    Set<NodeAttributeDTO> set = new HashSet<NodeAttributeDTO>(Math.max((int) (list.size() / .75f) + 1, 16));
    for (NodeAttribute nodeAttribute : list) {
      set.add(nodeAttributeToNodeAttributeDTOWithPath(nodeAttribute, findPath));
    }

    return set;
  }

  protected NodeAttributeDTO nodeAttributeToNodeAttributeDTOWithRelatives(NodeAttribute nodeAttribute, RelativesType relativesType, boolean findPath) {
    if (nodeAttribute == null) {
      return null;
    }

    NodeAttributeDTO nodeAttributeDTO = new NodeAttributeDTO();

    nodeAttributeDTO.setName(nodeAttribute.getName());
    nodeAttributeDTO.setValue(nodeAttribute.getValue());

    return nodeAttributeDTO;
  }

  /**
   * Folder variant of the attribute-set copy, called from mapToFolderDTO, with the same capacity
   * rule and the same collapsing of equal or null entries.
   */
  protected Set<NodeAttributeDTO> nodeAttributeListToNodeAttributeDTOSetWithRelatives(List<NodeAttribute> list, RelativesType relativesType, boolean findPath) {
    if (list == null) {
      return null;
    }

    Set<NodeAttributeDTO> set = new HashSet<NodeAttributeDTO>(Math.max((int) (list.size() / .75f) + 1, 16));
    for (NodeAttribute nodeAttribute : list) {
      set.add(nodeAttributeToNodeAttributeDTOWithRelatives(nodeAttribute, relativesType, findPath));
    }

    return set;
  }

  protected NodeAttribute nodeAttributeDTOToNodeAttributeWithParent(NodeAttributeDTO nodeAttributeDTO, Node parent) {
    if (nodeAttributeDTO == null) {
      return null;
    }

    NodeAttribute nodeAttribute = new NodeAttribute();

    nodeAttribute.setName(nodeAttributeDTO.getName());
    nodeAttribute.setValue(nodeAttributeDTO.getValue());

    return nodeAttribute;
  }

  /**
   * Used by mapToEntity(NodeDTO, Node). Each DTO becomes a fresh NodeAttribute holding its name
   * and value, and the list takes the set's iteration order.
   */
  protected List<NodeAttribute> nodeAttributeDTOSetToNodeAttributeListWithParent(Set<NodeAttributeDTO> set, Node parent) {
    if (set == null) {
      return null;
    }

    List<NodeAttribute> list = new ArrayList<NodeAttribute>(set.size());
    for (NodeAttributeDTO nodeAttributeDTO : set) {
      list.add(nodeAttributeDTOToNodeAttributeWithParent(nodeAttributeDTO, parent));
    }

    return list;
  }
}
