package io.vellanix.azureflow.features.module

// A module an item imports: `${alias.member}` calls its public no-argument members
interface Module
