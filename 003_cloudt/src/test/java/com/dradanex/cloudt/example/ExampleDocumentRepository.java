/*
 * Spring Data repository for ExampleDocument entities keyed by Long ids.
 */
package com.dradanex.cloudt.example;

import org.springframework.data.jpa.repository.JpaRepository;

public interface ExampleDocumentRepository extends JpaRepository<ExampleDocument, Long> {
}
