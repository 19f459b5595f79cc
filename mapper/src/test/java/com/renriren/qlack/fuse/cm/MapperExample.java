/*
 * Gets the mapper beans from a Spring context that scans the mapper package, then builds a folder
 * with a subfolder and a file and a version with two attributes, and prints what each mapper makes
 * of them. Each node is built with its name attribute and linked to its parent in both directions,
 * since the mappers walk parents for paths and children for folders. The context is closed when
 * the try block ends.
 */
package com.renriren.qlack.fuse.cm;

import com.renriren.qlack.fuse.cm.enums.NodeType;
import com.renriren.qlack.fuse.cm.enums.RelativesType;
import com.renriren.qlack.fuse.cm.mapper.NodeMapper;
import com.renriren.qlack.fuse.cm.mapper.VersionAttributeMapper;
import com.renriren.qlack.fuse.cm.mapper.VersionMapper;
import com.renriren.qlack.fuse.cm.model.Node;
import com.renriren.qlack.fuse.cm.model.NodeAttribute;
import com.renriren.qlack.fuse.cm.model.Version;
import com.renriren.qlack.fuse.cm.model.VersionAttribute;

import java.util.ArrayList;
import java.util.List;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * Maps a small folder tree and a version through the mappers that Spring hands out, and prints
 * the DTOs.
 */
public class MapperExample {

  public static void main(String[] args) {
    // Scanning the mapper package registers the generated mapper implementations as beans; without
    // it the getBean calls would find nothing.
    try (AnnotationConfigApplicationContext context =
        new AnnotationConfigApplicationContext("com.renriren.qlack.fuse.cm.mapper")) {
      Node docs = node("d", NodeType.FOLDER, null, "docs");
      // The result is not kept: the helper already adds drafts to docs' children, so it is mapped
      // as the first child, before plan.
      node("s", NodeType.FOLDER, docs, "drafts");
      Node plan = node("f", NodeType.FILE, docs, "plan.pdf");
      plan.setMimetype("application/pdf");
      plan.setSize(2048L);
      // This works because the helper wraps the attribute list in an ArrayList; a bare List.of
      // would throw on add.
      plan.getAttributes().add(attribute("createdBy", "ann"));

      // With EAGER, drafts comes out as a folder and plan as a file; only docs gets a path,
      // "/docs", because children are mapped with findPath false.
      System.out.println(context.getBean(NodeMapper.class).mapToFolderDTO(docs, RelativesType.EAGER, true));

      Version version = new Version();
      version.setId("v1");
      version.setName("1.0");
      version.setFilename("plan.pdf");
      VersionAttribute author = new VersionAttribute();
      author.setName("author");
      author.setValue("ann");
      // The link back to the version is what lets the attribute mapper fill in version id "v1"
      // below.
      author.setVersion(version);
      VersionAttribute pages = new VersionAttribute();
      pages.setName("pages");
      pages.setValue("12");
      pages.setVersion(version);
      version.setAttributes(List.of(author, pages));

      System.out.println(context.getBean(VersionMapper.class).mapToDTO(version));
      System.out.println(context.getBean(VersionAttributeMapper.class).mapToDTO(version.getAttributes()));
    }
  }

  /**
   * Sets parent and children on both sides so path building and folder mapping both see the tree.
   */
  private static Node node(String id, NodeType type, Node parent, String name) {
    Node node = new Node();
    node.setId(id);
    node.setType(type);
    node.setParent(parent);
    node.setChildren(new ArrayList<>());
    node.setAttributes(new ArrayList<>(List.of(attribute("name", name))));
    if (parent != null) {
      parent.getChildren().add(node);
    }
    return node;
  }

  private static NodeAttribute attribute(String name, String value) {
    NodeAttribute attribute = new NodeAttribute();
    attribute.setName(name);
    attribute.setValue(value);
    return attribute;
  }
}
