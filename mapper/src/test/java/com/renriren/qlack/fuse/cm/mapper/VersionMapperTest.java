/*
 * Maps a version and its attributes to DTOs and back with the Spring-provided version and
 * attribute mappers, checking the field values, how null list elements are handled, and how the
 * version link on an attribute turns into a version id.
 */
package com.renriren.qlack.fuse.cm.mapper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.renriren.qlack.fuse.cm.dto.VersionAttributeDTO;
import com.renriren.qlack.fuse.cm.dto.VersionDTO;
import com.renriren.qlack.fuse.cm.model.Version;
import com.renriren.qlack.fuse.cm.model.VersionAttribute;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

class VersionMapperTest {

  /**
   * One context for the whole class; scanning the mapper package registers both generated mappers
   * as beans.
   */
  private static final AnnotationConfigApplicationContext context =
      new AnnotationConfigApplicationContext("com.renriren.qlack.fuse.cm.mapper");
  private static final VersionMapper versionMapper = context.getBean(VersionMapper.class);
  private static final VersionAttributeMapper attributeMapper = context.getBean(VersionAttributeMapper.class);

  /**
   * A fresh version with two attributes, both linked back to it, is built for each test.
   */
  private final Version version = version();

  @Test
  void versionToDTOAndBack() {
    VersionDTO dto = versionMapper.mapToDTO(version);

    assertEquals("v", dto.getId());
    assertEquals("1.0", dto.getName());
    assertEquals(9L, dto.getCreatedOn());
    assertEquals("plan.pdf", dto.getFilename());
    assertEquals("application/pdf", dto.getMimetype());
    assertEquals(42L, dto.getSize());
    // Attributes mapped as part of the version come out with a null version id, unlike those
    // mapped alone below.
    assertEquals(Set.of(attributeDTO(null, "author", "ann"), attributeDTO(null, "pages", "3")),
        dto.getAttributes());

    // Maps the DTO back to an entity to check the round trip.
    Version back = versionMapper.mapToEntity(dto);

    // The two attribute DTOs differ by name and value, so both come back.
    assertEquals(2, back.getAttributes().size());
    // VersionDTO has no equals of its own, so the two DTOs are compared by their toString output.
    assertEquals(dto.toString(), versionMapper.mapToDTO(back).toString());
  }

  @Test
  void listFormsKeepNullElements() {
    // Arrays.asList allows the null element; the list forms map it to null at the same index.
    List<VersionDTO> dtos = versionMapper.mapToDTO(Arrays.asList(version, null));
    assertEquals("v", dtos.get(0).getId());
    assertNull(dtos.get(1));

    List<Version> versions = versionMapper.mapToEntity(Arrays.asList(null, dtos.get(0)));
    assertNull(versions.get(0));
    assertEquals("v", versions.get(1).getId());

    List<VersionAttributeDTO> attributeDTOs = attributeMapper.mapToDTO(Arrays.asList(version.getAttributes().get(1), null));
    // Mapped alone, "pages" gets version id "v", since mapVersion reads the id of its version.
    assertEquals(attributeDTO("v", "pages", "3"), attributeDTOs.get(0));
    assertNull(attributeDTOs.get(1));

    List<VersionAttribute> attributes = attributeMapper.mapToEntity(Arrays.asList(null, attributeDTOs.get(0)));
    assertNull(attributes.get(0));
    assertEquals("pages", attributes.get(1).getName());
    assertEquals("3", attributes.get(1).getValue());
    // Going back, the version id text is not turned into a Version, so the link stays null.
    assertNull(attributes.get(1).getVersion());
  }

  @Test
  void attributeDTOCarriesItsVersionId() {
    // An attribute with no version, for which mapVersion returns null.
    VersionAttribute loose = new VersionAttribute();
    loose.setName("draft");

    assertEquals(attributeDTO("v", "author", "ann"), attributeMapper.mapToDTO(version.getAttributes().get(0)));
    assertNull(attributeMapper.mapToDTO(loose).getVersionId());
  }

  private static Version version() {
    Version version = new Version();
    version.setId("v");
    version.setName("1.0");
    version.setCreatedOn(9L);
    version.setFilename("plan.pdf");
    version.setMimetype("application/pdf");
    version.setSize(42L);
    // List.of makes the attribute list fixed, and each attribute points back to this version.
    version.setAttributes(List.of(attribute(version, "author", "ann"), attribute(version, "pages", "3")));
    return version;
  }

  private static VersionAttribute attribute(Version version, String name, String value) {
    VersionAttribute attribute = new VersionAttribute();
    attribute.setVersion(version);
    attribute.setName(name);
    attribute.setValue(value);
    return attribute;
  }

  /**
   * Builds the expected DTO; equality covers version id, name and value.
   */
  private static VersionAttributeDTO attributeDTO(String versionId, String name, String value) {
    VersionAttributeDTO dto = new VersionAttributeDTO();
    dto.setVersionId(versionId);
    dto.setName(name);
    dto.setValue(value);
    return dto;
  }
}
