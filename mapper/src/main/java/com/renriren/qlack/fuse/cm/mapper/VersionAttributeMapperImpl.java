/*
 * Converts version attributes between VersionAttribute entities and VersionAttributeDTOs, both
 * singly and as lists, as a Spring component. Each list method maps its elements in order through
 * the single-item method, so size and order are kept and null elements become null entries. Null
 * input gives null output throughout.
 */
package com.renriren.qlack.fuse.cm.mapper;

import com.renriren.qlack.fuse.cm.dto.VersionAttributeDTO;
import com.renriren.qlack.fuse.cm.model.VersionAttribute;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class VersionAttributeMapperImpl implements VersionAttributeMapper {

  @Override
  public List<VersionAttributeDTO> mapToDTO(List<VersionAttribute> entity) {
    if (entity == null) {
      return null;
    }

    List<VersionAttributeDTO> list = new ArrayList<VersionAttributeDTO>(entity.size());
    for (VersionAttribute versionAttribute : entity) {
      list.add(mapToDTO(versionAttribute));
    }

    return list;
  }

  /**
   * Copies only name and value, so the entity gets no version link from the DTO's versionId.
   */
  @Override
  public VersionAttribute mapToEntity(VersionAttributeDTO dto) {
    if (dto == null) {
      return null;
    }

    VersionAttribute versionAttribute = new VersionAttribute();

    versionAttribute.setName(dto.getName());
    versionAttribute.setValue(dto.getValue());

    return versionAttribute;
  }

  @Override
  public List<VersionAttribute> mapToEntity(List<VersionAttributeDTO> dto) {
    if (dto == null) {
      return null;
    }

    List<VersionAttribute> list = new ArrayList<VersionAttribute>(dto.size());
    for (VersionAttributeDTO versionAttributeDTO : dto) {
      list.add(mapToEntity(versionAttributeDTO));
    }

    return list;
  }

  /**
   * versionId is produced by mapVersion from the attribute's version; name and value are copied
   * directly.
   */
  @Override
  public VersionAttributeDTO mapToDTO(VersionAttribute versionAttribute) {
    if (versionAttribute == null) {
      return null;
    }

    VersionAttributeDTO versionAttributeDTO = new VersionAttributeDTO();

    versionAttributeDTO.setVersionId(mapVersion(versionAttribute.getVersion()));
    versionAttributeDTO.setName(versionAttribute.getName());
    versionAttributeDTO.setValue(versionAttribute.getValue());

    return versionAttributeDTO;
  }
}
