/*
 * Implements VersionMapper as a Spring component. It copies a version's id, name, creation time,
 * filename, mimetype and size in both directions. It also converts the version's attributes
 * between a List on the entity and a Set on the DTO. List methods map element by element, keeping
 * order and size, and null input at any level yields null.
 */
package com.renriren.qlack.fuse.cm.mapper;

import com.renriren.qlack.fuse.cm.dto.VersionAttributeDTO;
import com.renriren.qlack.fuse.cm.dto.VersionDTO;
import com.renriren.qlack.fuse.cm.model.Version;
import com.renriren.qlack.fuse.cm.model.VersionAttribute;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.springframework.stereotype.Component;

@Component
public class VersionMapperImpl implements VersionMapper {

  @Override
  public VersionDTO mapToDTO(Version entity) {
    if (entity == null) {
      return null;
    }

    VersionDTO versionDTO = new VersionDTO();

    versionDTO.setId(entity.getId());
    versionDTO.setName(entity.getName());
    versionDTO.setCreatedOn(entity.getCreatedOn());
    // Attributes go into a HashSet, so entries equal under VersionAttributeDTO's equals are kept
    // once and null attributes collapse to one null.
    versionDTO.setAttributes(versionAttributeListToVersionAttributeDTOSet(entity.getAttributes()));
    versionDTO.setMimetype(entity.getMimetype());
    versionDTO.setSize(entity.getSize());
    versionDTO.setFilename(entity.getFilename());

    return versionDTO;
  }

  @Override
  public List<VersionDTO> mapToDTO(List<Version> entity) {
    if (entity == null) {
      return null;
    }

    List<VersionDTO> list = new ArrayList<VersionDTO>(entity.size());
    for (Version version : entity) {
      list.add(mapToDTO(version));
    }

    return list;
  }

  @Override
  public Version mapToEntity(VersionDTO dto) {
    if (dto == null) {
      return null;
    }

    Version version = new Version();

    version.setId(dto.getId());
    version.setName(dto.getName());
    version.setCreatedOn(dto.getCreatedOn());
    version.setFilename(dto.getFilename());
    version.setMimetype(dto.getMimetype());
    version.setSize(dto.getSize());
    // The attribute list follows the set's iteration order, which for a HashSet is unspecified.
    version.setAttributes(versionAttributeDTOSetToVersionAttributeList(dto.getAttributes()));

    return version;
  }

  @Override
  public List<Version> mapToEntity(List<VersionDTO> dto) {
    if (dto == null) {
      return null;
    }

    List<Version> list = new ArrayList<Version>(dto.size());
    for (VersionDTO versionDTO : dto) {
      list.add(mapToEntity(versionDTO));
    }

    return list;
  }

  /**
   * Unlike VersionAttributeMapperImpl.mapToDTO, this copies only name and value, so attribute DTOs
   * nested in a VersionDTO carry no versionId.
   */
  protected VersionAttributeDTO versionAttributeToVersionAttributeDTO(VersionAttribute versionAttribute) {
    if (versionAttribute == null) {
      return null;
    }

    VersionAttributeDTO versionAttributeDTO = new VersionAttributeDTO();

    versionAttributeDTO.setName(versionAttribute.getName());
    versionAttributeDTO.setValue(versionAttribute.getValue());

    return versionAttributeDTO;
  }

  protected Set<VersionAttributeDTO> versionAttributeListToVersionAttributeDTOSet(List<VersionAttribute> list) {
    if (list == null) {
      return null;
    }

    // Capacity example: 6 attributes give 6/.75 = 8, +1 = 9, which is raised to the minimum of 16.
    // 24 attributes give 33, enough that the 0.75 load factor is never exceeded while adding.
    Set<VersionAttributeDTO> set = new HashSet<VersionAttributeDTO>(Math.max((int) (list.size() / .75f) + 1, 16));
    for (VersionAttribute versionAttribute : list) {
      set.add(versionAttributeToVersionAttributeDTO(versionAttribute));
    }

    return set;
  }

  /**
   * Copies name and value into a new entity; no version link is set on it.
   */
  protected VersionAttribute versionAttributeDTOToVersionAttribute(VersionAttributeDTO versionAttributeDTO) {
    if (versionAttributeDTO == null) {
      return null;
    }

    VersionAttribute versionAttribute = new VersionAttribute();

    versionAttribute.setName(versionAttributeDTO.getName());
    versionAttribute.setValue(versionAttributeDTO.getValue());

    return versionAttribute;
  }

  protected List<VersionAttribute> versionAttributeDTOSetToVersionAttributeList(Set<VersionAttributeDTO> set) {
    if (set == null) {
      return null;
    }

    List<VersionAttribute> list = new ArrayList<VersionAttribute>(set.size());
    for (VersionAttributeDTO versionAttributeDTO : set) {
      list.add(versionAttributeDTOToVersionAttribute(versionAttributeDTO));
    }

    return list;
  }
}
