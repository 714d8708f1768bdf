// Out of the build (build/sources.list): two private helpers that came with the piece file of PostVideoFragment but
// belong to another screen: they call a cover editor's bitmap hooks (applyBitmap, processBitmap), a dialog binding
// (dialogBinding) and a draft request type (DraftRequest, creatorViewModel, onDraftSaved) that this screen and the
// rest of the code do not have. Nothing calls them; the screen saves drafts through saveDraft().
package com.miriria.creator.ui.square

    /**
     * Waits one second, then reads the image again from the file path of uri, not from the uri
     * itself.
     */
    private suspend fun gatImageFromUri(uri: Uri) {
        coroutineScope {
            delay(1000)
            applyBitmap(processBitmap(MediaStore
                .Images
                .Media
                .getBitmap(context?.contentResolver, uri.path?.let { File(it) }?.let { Uri.fromFile(it) })
            ))
        }
    }

    private suspend fun saveDraft(
        contentList: String,
        title: String,
        description: String,
    ) {
        // If dialogBinding is null, caption and details become the text "null".
        creatorViewModel.saveDraft(
            DraftRequest(
                0,
                contentList,
                dialogBinding?.captionEditText?.text.toString(),
                dialogBinding?.detailsEditText?.text.toString(),
                "hashtag",
                selectedCategoryId.toString(),
                title, description, selectedSubCategoryName, selectedCategoryName
            )
        )
        // Runs only after saveDraft returns, so a thrown error skips it.
        onDraftSaved()
    }

