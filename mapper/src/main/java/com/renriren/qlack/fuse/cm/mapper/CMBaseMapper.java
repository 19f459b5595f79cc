package com.renriren.qlack.fuse.cm.mapper;

import java.util.List;

/**
 * Converts entities of type E to DTOs of type D and back, one by one or as lists.
 */
public interface CMBaseMapper<E, D> {

  D mapToDTO(E entity);

  List<D> mapToDTO(List<E> entity);

  E mapToEntity(D dto);

  List<E> mapToEntity(List<D> dto);
}
