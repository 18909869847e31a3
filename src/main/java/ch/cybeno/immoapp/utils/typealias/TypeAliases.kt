package ch.cybeno.immoapp.utils.`typealias`

/*
This file is used to define alias types for generics.
If no alias type is needed, leave this file empty.
*/
