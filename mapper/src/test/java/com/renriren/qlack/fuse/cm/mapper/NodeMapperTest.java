package com.renriren.qlack.fuse.cm.mapper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renriren.qlack.fuse.cm.dto.FileDTO;
import com.renriren.qlack.fuse.cm.dto.FolderDTO;
import com.renriren.qlack.fuse.cm.dto.NodeAttributeDTO;
import com.renriren.qlack.fuse.cm.dto.NodeDTO;
import com.renriren.qlack.fuse.cm.enums.NodeType;
import com.renriren.qlack.fuse.cm.enums.RelativesType;
import com.renriren.qlack.fuse.cm.model.Node;
import com.renriren.qlack.fuse.cm.model.NodeAttribute;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

class NodeMapperTest {

  private static final NodeMapper mapper = new AnnotationConfigApplicationContext(
      "com.renriren.qlack.fuse.cm.mapper").getBean(NodeMapper.class);

  /**
   * A new tree is built for each test: archive holds docs, docs holds drafts and then plan, and
   * drafts holds old.txt. Field order fixes the child order that later tests index into.
   */
  private final Node archive = node("r", NodeType.FOLDER, null, "name", "archive");
  private final Node docs = node("d", NodeType.FOLDER, archive, "name", "docs");
  private final Node drafts = node("s", NodeType.FOLDER, docs, "name", "drafts");
  private final Node old = node("o", NodeType.FILE, drafts, "name", "old.txt");
  /**
   * plan carries every attribute the mapper's default methods read; times are epoch milliseconds
   * stored as text.
   */
  private final Node plan = node("f", NodeType.FILE, docs, "name", "plan.pdf", "createdBy", "ann",
      "lastModifiedBy", "bob", "lastModifiedOn", "1700000000000", "lockable", "true",
      "lockedBy", "cid", "lockedOn", "1700000000001", "versionable", "true");

  @Test
  void shortFormCopiesOnlyIdCreationAndAttributes() {
    // The one-argument form is tested as copying only id, creation time and attributes;
    // attribute-derived fields such as name stay null.
    NodeDTO dto = mapper.mapToDTO(docs);

    assertEquals("d", dto.getId());
    // 5 comes from the helper, which gives every node that creation time.
    assertEquals(5L, dto.getCreatedOn());
    // The Set comparison relies on NodeAttributeDTO equality by name and value, not identity.
    assertEquals(Set.of(attribute("name", "docs")), dto.getAttributes());
    assertNull(dto.getName());
  }

  @Test
  void readsAttributesIntoFieldsWithPath() {
    NodeDTO dto = mapper.mapToDTO(plan, true);

    assertEquals("plan.pdf", dto.getName());
    assertEquals("ann", dto.getCreatedBy());
    assertEquals("bob", dto.getLastModifiedBy());
    // The text "1700000000000" is parsed with Long.valueOf into this number.
    assertEquals(1700000000000L, dto.getLastModifiedOn());
    assertTrue(dto.isLockable());
    assertEquals("cid", dto.getLockedBy());
    assertEquals(1700000000001L, dto.getLockedOn());
    assertTrue(dto.isVersionable());
    assertEquals("d", dto.getParentId());
    // mapPath walks plan, docs, archive, putting "/" and the name in front each time: "/plan.pdf",
    // then "/docs/plan.pdf", then "/archive/docs/plan.pdf"; it stops because archive has no
    // parent.
    assertEquals("/archive/docs/plan.pdf", dto.getPath());
  }

  @Test
  void absentAttributesAndNoPathStayUnset() {
    // No type and no parent, and lockable holds "yes" rather than "true".
    Node node = node("n", null, null, "name", "loose", "lockable", "yes");

    NodeDTO dto = mapper.mapToDTO(node, false);

    assertNull(dto.getCreatedBy());
    assertNull(dto.getLockedOn());
    // Only the exact text "true" counts, so "yes" maps to false.
    assertFalse(dto.isLockable());
    // With no versionable attribute the lookup gives null, and "true".equals(null) is false.
    assertFalse(dto.isVersionable());
    assertNull(dto.getParentId());
    // With findPath false, mapPath returns before setting anything.
    assertNull(dto.getPath());
  }

  @Test
  void lazyFolderMapsDirectChildrenAsPlainNodes() {
    // LAZY maps only the two direct children of docs, drafts and plan.
    FolderDTO dto = mapper.mapToFolderDTO(docs, RelativesType.LAZY, true);

    assertEquals("/archive/docs", dto.getPath());
    assertEquals(2, dto.getChildren().size());
    for (NodeDTO child : dto.getChildren()) {
      // Checks the exact class: LAZY maps each child as a plain NodeDTO even when it is a folder
      // or file.
      assertEquals(NodeDTO.class, child.getClass());
    }
    assertEquals("drafts", dto.getChildren().get(0).getName());
    // Children are mapped with findPath false, so plan has no path even though docs asked for one.
    assertNull(dto.getChildren().get(1).getPath());
  }

  @Test
  void eagerFolderMapsTheTreeByType() {
    // EAGER maps each child by its type, all the way down the tree.
    FolderDTO dto = mapper.mapToFolderDTO(docs, RelativesType.EAGER, false);

    // The cast fails with ClassCastException unless drafts, a FOLDER, came out as a FolderDTO.
    FolderDTO draftsDTO = (FolderDTO) dto.getChildren().get(0);
    // old.txt sits two levels below docs, so this proves EAGER goes past the direct children.
    assertEquals("old.txt", ((FileDTO) draftsDTO.getChildren().get(0)).getName());
    // plan, the second child, is a FILE and so comes out as a FileDTO with the helper's mimetype.
    assertEquals("text/plain", ((FileDTO) dto.getChildren().get(1)).getMimetype());
  }

  @Test
  void fileKeepsMimetypeAndSize() {
    FileDTO dto = mapper.mapToFileDTO(plan, true);

    assertEquals("plan.pdf", dto.getName());
    // text/plain and size 2 are the helper's defaults, copied straight from the entity.
    assertEquals("text/plain", dto.getMimetype());
    assertEquals(2L, dto.getSize());
  }

  @Test
  void fileDTOBecomesFileUnderParent() {
    // A FileDTO with its name only in the attribute set, mapped as a child of docs.
    FileDTO dto = new FileDTO();
    dto.setId("f");
    dto.setMimetype("image/png");
    dto.setSize(7L);
    dto.setAttributes(Set.of(attribute("name", "logo.png")));

    Node node = mapper.mapToEntity(dto, docs);

    assertEquals("f", node.getId());
    // setType picks FILE from the DTO's class and also copies mimetype and size.
    assertEquals(NodeType.FILE, node.getType());
    assertEquals("image/png", node.getMimetype());
    assertEquals(7L, node.getSize());
    // The parent argument is set as given, the same object, not a copy.
    assertSame(docs, node.getParent());
    // The one-element attribute set becomes a list, so index 0 is the only entry.
    assertEquals("logo.png", node.getAttributes().get(0).getValue());
  }

  @Test
  void listKeepsOrderAndNullElements() {
    FolderDTO folder = new FolderDTO();
    folder.setId("d");

    // Arrays.asList is used because it allows a null element, where List.of would throw.
    List<Node> nodes = mapper.mapToEntity(Arrays.asList(folder, null, new NodeDTO()));

    assertEquals("d", nodes.get(0).getId());
    // A FolderDTO gets type FOLDER from setType.
    assertEquals(NodeType.FOLDER, nodes.get(0).getType());
    // A null element stays null at the same index rather than being dropped.
    assertNull(nodes.get(1));
    // A plain NodeDTO is neither folder nor file, so setType leaves the type unset.
    assertNull(nodes.get(2).getType());
  }

  /**
   * Builds a node with creation time 5, mimetype text/plain, size 2 and empty mutable lists, then
   * adds one attribute per name and value pair from namesAndValues.
   */
  private static Node node(String id, NodeType type, Node parent, String... namesAndValues) {
    Node node = new Node();
    node.setId(id);
    node.setType(type);
    node.setCreatedOn(5L);
    node.setMimetype("text/plain");
    node.setSize(2L);
    node.setChildren(new ArrayList<>());
    node.setAttributes(new ArrayList<>());
    // Steps two at a time over name, value pairs; an odd count would throw on namesAndValues[i +
    // 1].
    for (int i = 0; i < namesAndValues.length; i += 2) {
      NodeAttribute attribute = new NodeAttribute();
      attribute.setName(namesAndValues[i]);
      attribute.setValue(namesAndValues[i + 1]);
      node.getAttributes().add(attribute);
    }
    // Links both ways, so path walks and child lists see the same tree; roots get no parent.
    if (parent != null) {
      node.setParent(parent);
      parent.getChildren().add(node);
    }
    return node;
  }

  /**
   * Builds the DTO form of an attribute to compare against mapper output.
   */
  private static NodeAttributeDTO attribute(String name, String value) {
    NodeAttributeDTO attribute = new NodeAttributeDTO();
    attribute.setName(name);
    attribute.setValue(value);
    return attribute;
  }
}
