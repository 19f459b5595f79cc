/*
 * Converts version attributes to and from DTOs; MapStruct generates the CMBaseMapper methods and
 * calls mapVersion wherever a Version must become a String.
 */
package com.renriren.qlack.fuse.cm.mapper;

import com.renriren.qlack.fuse.cm.dto.VersionAttributeDTO;
import com.renriren.qlack.fuse.cm.model.Version;
import com.renriren.qlack.fuse.cm.model.VersionAttribute;

import org.mapstruct.Mapper;
import org.mapstruct.ReportingPolicy;

/**
 * Unmapped target properties are ignored, and the generated implementation becomes a Spring bean.
 */
@Mapper(componentModel = "spring", unmappedTargetPolicy = ReportingPolicy.IGNORE)
public interface VersionAttributeMapper extends CMBaseMapper<VersionAttribute, VersionAttributeDTO> {

  /**
   * The version's id, null for no version.
   */
  default String mapVersion(Version version) {
    return version == null ? null : version.getId();
  }
}
